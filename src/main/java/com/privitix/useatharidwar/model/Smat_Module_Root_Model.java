/*
 * A plain holder with no Gson annotations, so whoever reads the module list must fill it through
 * the setters one by one. appId and status can be set but have no getters, so only the id, name
 * and line list can be read back.
 */
package com.privitix.useatharidwar.model;

import java.util.List;

/**
 * One module with its lines, filled by hand from the module list answer ("Root").
 */
public class Smat_Module_Root_Model {

    private String moduleId;
    private String moduleName;
    private String appId;
    private String status;
    /**
     * Stays null until setLineData runs; the setter stores the given list reference itself.
     */
    private List<Smat_Module_Line_Model> lineData;

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Smat_Module_Line_Model> getLineData() {
        return lineData;
    }

    public void setLineData(List<Smat_Module_Line_Model> lineData) {
        this.lineData = lineData;
    }
}
