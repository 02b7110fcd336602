package com.privitix.useatharidwar.model.more;

/**
 * One entry (employee or contractor) of the list BaseEmployeeModel holds under "Root". The app
 * loads that list but reads nothing from its entries, so no field is mapped here.
 */
public class EmployeeModel {
}
