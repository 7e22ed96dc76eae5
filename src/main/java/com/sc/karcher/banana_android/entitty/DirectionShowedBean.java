/*
 * Pairs a piece of display text with a selected flag; both are set in the constructor and can be
 * changed later through the setters.
 */
package com.sc.karcher.banana_android.entitty;

public class DirectionShowedBean {

    private String showedContent;
    private boolean isSelected;

    public DirectionShowedBean(String showedContent, boolean isSelected) {
        this.showedContent = showedContent;
        this.isSelected = isSelected;
    }

    public String getShowedContent() {
        return showedContent;
    }

    public void setShowedContent(String showedContent) {
        this.showedContent = showedContent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
