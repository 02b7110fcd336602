package com.privitix.useatharidwar.model;

/**
 * One line of a module, filled by hand from the module list answer ("line_data").
 */
public class Smat_Module_Line_Model {

    /**
     * These fields have no Gson annotations. Only the setters fill them while the module answer is
     * parsed by hand.
     */
    private String lineId;
    private String lineName;
    private String moduleId;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }
}
