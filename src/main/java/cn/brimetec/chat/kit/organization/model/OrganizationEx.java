package cn.brimetec.chat.kit.organization.model;

import java.io.Serializable;
import java.util.List;

/**
 * An organization with what it holds: its sub-organizations and its employees.
 */
public class OrganizationEx implements Serializable {
    public List<Organization> subOrganizations;
    public List<Employee> employees;
}
