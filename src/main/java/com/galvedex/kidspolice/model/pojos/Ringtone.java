package com.galvedex.kidspolice.model.pojos;

/**
 * One tile of the ringtone grid: the asset name under ringtones/ and whether it is selected.
 */
public class Ringtone {

    private String fileName;
    private boolean selected;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
