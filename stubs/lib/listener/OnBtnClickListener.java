// Stand-in for UpdateAppUtils 2.x's OnBtnClickListener.
package listener;

public interface OnBtnClickListener {
    boolean onClick();
}
