/*
 * Plain holder for one settings row's icon value, title, description and selected state. Each
 * field has a getter and a setter with no checks, so any value, including null strings, is stored
 * as given.
 */
package com.galvedex.kidspolice.model.pojos;

/**
 * One row of the settings list. A selected row is shown expanded.
 */
public class SettingsItem {

    private int icon;
    private String title;
    private String description;
    /**
     * Defaults to false, so a new row starts collapsed.
     */
    private boolean selected;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
