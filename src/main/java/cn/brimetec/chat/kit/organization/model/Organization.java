package cn.brimetec.chat.kit.organization.model;

import java.io.Serializable;

/**
 * An organization as the pick screen lists it; id keys the selection.
 */
public class Organization implements Serializable {
    public int id;
    public String name;
    public String portraitUrl;
}
