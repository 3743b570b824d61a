/*
 * Holds a side-menu entry's id, icon resource, text and optional subtitle. Checked and enabled
 * start false and are the only fields with setters.
 */
package com.cydero.m95xiu.live2.bean;

public class SideUiItem {

    public SideUiItem() {
    }

    /**
     * iconRes stays 0 and subtitle null with this constructor.
     */
    public SideUiItem(int itemId, String text) {
        this.itemId = itemId;
        this.text = text;
    }

    public SideUiItem(int itemId, int iconRes, String text) {
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.text = text;
    }

    public SideUiItem(int itemId, int iconRes, String text, String subtitle) {
        // Delegates to the three-argument constructor, then adds the subtitle.
        this(itemId, iconRes, text);
        this.subtitle = subtitle;
    }

    private int itemId;
    private int iconRes;
    private String text;
    private boolean checked = false;
    private boolean enabled = false;
    private String subtitle;

    public int getItemId() {
        return itemId;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
