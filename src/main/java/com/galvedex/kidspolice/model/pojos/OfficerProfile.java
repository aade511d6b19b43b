package com.galvedex.kidspolice.model.pojos;

/**
 * One picture of the officer grid: its drawable id, its drawable name and whether it is selected.
 */
public class OfficerProfile {

    private int resourceId;
    private String name;
    private boolean selected;

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
