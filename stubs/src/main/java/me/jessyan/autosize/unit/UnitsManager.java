// Stand-in for me.jessyan.autosize (AndroidAutoSize, not served by Maven): which units are adapted.
package me.jessyan.autosize.unit;

/** Which units AutoSize rescales: dp, sp and one subunit. */
public class UnitsManager {

    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits subunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits subunits) {
        this.subunits = subunits;
        return this;
    }

    public boolean isSupportDP() {
        return supportDP;
    }

    public boolean isSupportSP() {
        return supportSP;
    }

    public Subunits getSupportSubunits() {
        return subunits;
    }
}
