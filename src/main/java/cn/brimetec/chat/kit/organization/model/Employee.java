package cn.brimetec.chat.kit.organization.model;

import java.io.Serializable;

/**
 * A member of an organization; employeeId keys the selection.
 */
public class Employee implements Serializable {
    public String employeeId;
    public String name;
    public String portraitUrl;
}
