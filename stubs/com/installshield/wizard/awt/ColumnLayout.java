package com.installshield.wizard.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

/**
 * Stand-in for the installer framework's column layout (the host cannot be had here): one
 * component a row, top to bottom at preferred heights with a gap between rows, each filling its
 * row or aligned left or right as its ColumnConstraints say.
 */
public class ColumnLayout implements LayoutManager2 {

	private int gap;
	private Hashtable constraints = new Hashtable();

	public ColumnLayout(int gap) {
		this.gap = gap;
	}

	public void addLayoutComponent(Component comp, Object constraint) {
		if (constraint instanceof ColumnConstraints)
			constraints.put(comp, constraint);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return size(parent, true);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return size(parent, false);
	}

	public Dimension maximumLayoutSize(Container parent) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	private Dimension size(Container parent, boolean preferred) {
		Dimension size = new Dimension(0, 0);
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
			size.width = Math.max(size.width, d.width);
			size.height += d.height + (i > 0 ? gap : 0);
		}
		Insets in = parent.getInsets();
		size.width += in.left + in.right;
		size.height += in.top + in.bottom;
		return size;
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int width = parent.getWidth() - in.left - in.right;
		int y = in.top;
		for (int i = 0; i < parent.getComponentCount(); i++) {
			Component c = parent.getComponent(i);
			Dimension d = c.getPreferredSize();
			ColumnConstraints cc = (ColumnConstraints)constraints.get(c);
			int align = cc == null ? ColumnConstraints.FILL : cc.align;
			int w = align == ColumnConstraints.FILL ? width : Math.min(d.width, width);
			int x = align == ColumnConstraints.RIGHT ? in.left + width - w : in.left;
			c.setBounds(x, y, w, d.height);
			y += d.height + gap;
		}
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
