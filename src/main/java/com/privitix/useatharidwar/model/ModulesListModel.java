/*
 * Holds one module entry built in code rather than from JSON: the constructor sets an int id, a
 * title, a short description and an int image value, and the setters let each be replaced later.
 */
package com.privitix.useatharidwar.model;

public class ModulesListModel {
    private int moduleID;
    private String moduleTitle;
    private String moduleSortDescription;
    private int image;

    /**
     * Every field must be passed at construction, since there is no no-argument constructor; the
     * strings may be null, as nothing checks them.
     */
    public ModulesListModel(int moduleID,String moduleTitle,String moduleSortDescription,int image){
        this.moduleID=moduleID;
        this.moduleTitle=moduleTitle;
        this.moduleSortDescription=moduleSortDescription;
        this.image=image;
    }

    public int getModuleID() {
        return moduleID;
    }

    public void setModuleID(int moduleID) {
        this.moduleID = moduleID;
    }

    public String getModuleTitle() {
        return moduleTitle;
    }

    public void setModuleTitle(String moduleTitle) {
        this.moduleTitle = moduleTitle;
    }

    public String getModuleSortDescription() {
        return moduleSortDescription;
    }

    public void setModuleSortDescription(String moduleSortDescription) {
        this.moduleSortDescription = moduleSortDescription;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
