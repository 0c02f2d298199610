// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served:
// what a MagicIndicator hands the pager's moves to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is placed in a MagicIndicator: it builds its views then. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
