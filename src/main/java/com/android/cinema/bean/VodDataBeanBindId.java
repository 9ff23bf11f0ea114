/*
 * Pairs an integer id with a VodDataBean. The constructor sets both and the setters can replace
 * them; the bean is stored by reference, so changes made through getVodDataBean affect the same
 * object.
 */
package com.android.cinema.bean;

public class VodDataBeanBindId {
    private int id;
    private VodDataBean vodDataBean;

    public VodDataBeanBindId(int id, VodDataBean vodDataBean) {
        this.id = id;
        this.vodDataBean = vodDataBean;
    }

    public int getId() {
        return id;
    }

    public VodDataBean getVodDataBean() {
        return vodDataBean;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVodDataBean(VodDataBean vodDataBean) {
        this.vodDataBean = vodDataBean;
    }
}
