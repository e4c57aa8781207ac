/*
 * Base class for the nodes of an expandable tree. It keeps the parent id, the parent link, the
 * child list and the expanded flag, while subclasses supply the data and getName. isRoot depends
 * only on pId and getLevel only on the parent links, so code that builds the tree has to set both.
 */
package com.cylavik.eq.student.support.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点：pId为空即根节点，层级由父节点链得出
 *
 * @param <Z> 节点承载的数据类型（由子类使用）
 * @param <T> 节点自身类型
 */
public abstract class TreeNodeModel<Z, T extends TreeNodeModel<Z, T>> {

    private Integer pId;
    private T parent;
    /**
     * Returned as is by getChildren. addChild does not set the child's parent, so callers have to
     * link the parent separately.
     */
    private final List<T> children = new ArrayList<>();
    private boolean expanded;
    private int iconSrc;

    /**
     * 节点显示名（排序用）
     */
    public abstract String getName();

    public Integer getpId() {
        return pId;
    }

    public void setpId(Integer pId) {
        this.pId = pId;
    }

    public void setParent(T parent) {
        this.parent = parent;
    }

    public List<T> getChildren() {
        return children;
    }

    public void addChild(T child) {
        children.add(child);
    }

    public boolean isRoot() {
        return pId == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public int getLevel() {
        // Counts parent links recursively: a root is 0, its child 1, a grandchild 2.
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setIconSrc(int iconSrc) {
        this.iconSrc = iconSrc;
    }
}
