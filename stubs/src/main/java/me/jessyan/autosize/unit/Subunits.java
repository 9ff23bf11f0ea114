// Stand-in for me.jessyan.autosize (AndroidAutoSize, not served by Maven): the extra size units.
package me.jessyan.autosize.unit;

/** A unit adapted besides dp/sp: none, or pt (1pt = design-to-screen scale / 72 inch of xdpi). */
public enum Subunits {
    NONE,
    /**
     * The library also has IN and MM.
     */
    PT
}
