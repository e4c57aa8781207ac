/*
 * Describes one app function as a tree node: ID, name, code, URL, sort number, target platform and
 * user type, implementation way, icon and a Developing value. childrenFunctionList holds nested
 * nodes of the same shape. ParentID links a node upward by ID while the child list links it
 * downward, and nothing here keeps the two consistent.
 */
package com.cylavik.eq.student.model.base;

import com.cylavik.eq.student.model.enums.FunctionType;
import com.cylavik.eq.student.model.enums.ImplementWay;
import com.cylavik.eq.student.model.enums.Platform;
import com.cylavik.eq.student.model.enums.UserType;

import java.io.Serializable;
import java.util.List;

public class FunctionModel implements Serializable {
    private int FunctionID;
    private String FunctionName;
    private String FunctionCode;
    private String URL;
    private int SortNum;
    /**
     * An Integer rather than int, so it can be null. Callers must handle null and compare with
     * equals, because == on Integer compares references outside the small cached range.
     */
    private Integer ParentID;
    private FunctionType FunctionType;
    private Platform ForPlatform;
    private UserType ForUserType;
    private ImplementWay ImplementWay;
    private String AppIcon;
    /**
     * An int, not a boolean, so any value can arrive, and this class gives no meaning to
     * particular values.
     */
    private int Developing;
    /**
     * Null until set. Nested entries can have children of their own, so code walking the tree must
     * recurse and allow for both null and empty lists.
     */
    private List<FunctionModel> childrenFunctionList;

    public int getFunctionID() {
        return FunctionID;
    }

    public void setFunctionID(int functionID) {
        FunctionID = functionID;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }

    public String getFunctionCode() {
        return FunctionCode;
    }

    public void setFunctionCode(String functionCode) {
        FunctionCode = functionCode;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getSortNum() {
        return SortNum;
    }

    public void setSortNum(int sortNum) {
        SortNum = sortNum;
    }

    public Integer getParentID() {
        return ParentID;
    }

    public void setParentID(Integer parentID) {
        ParentID = parentID;
    }

    /**
     * The return type is written out in full because a field here has the same simple name as the
     * enum.
     */
    public com.cylavik.eq.student.model.enums.FunctionType getFunctionType() {
        return FunctionType;
    }

    public void setFunctionType(com.cylavik.eq.student.model.enums.FunctionType functionType) {
        FunctionType = functionType;
    }

    public Platform getForPlatform() {
        return ForPlatform;
    }

    public void setForPlatform(Platform forPlatform) {
        ForPlatform = forPlatform;
    }

    public UserType getForUserType() {
        return ForUserType;
    }

    public void setForUserType(UserType forUserType) {
        ForUserType = forUserType;
    }

    public ImplementWay getImplementWay() {
        return ImplementWay;
    }

    public void setImplementWay(ImplementWay implementWay) {
        ImplementWay = implementWay;
    }

    public String getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(String appIcon) {
        AppIcon = appIcon;
    }

    public int getDeveloping() {
        return Developing;
    }

    public void setDeveloping(int developing) {
        Developing = developing;
    }

    public List<FunctionModel> getChildrenFunctionList() {
        return childrenFunctionList;
    }

    public void setChildrenFunctionList(List<FunctionModel> childrenFunctionList) {
        this.childrenFunctionList = childrenFunctionList;
    }
}
