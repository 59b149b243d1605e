package com.installshield.wizardx.panels;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.Hashtable;

/**
 * Lays out the components of a user input panel top to bottom at their preferred heights, as
 * their UserInputPanelConstraints say. A caption above its field (1) and a field on a row of its
 * own (2) take the whole width. A caption at the left (4) and the field after it (3) share a row:
 * the captions of all such rows stand in one column as wide as the widest of them, and their
 * fields fill the rest of the width. Each component keeps its insets.
 */
public class UserInputPanelLayout implements LayoutManager2 {

	/**
	 * A component added without constraints gets this: a row of its own with no insets.
	 */
	private static final UserInputPanelConstraints DEFAULT_CONSTRAINTS =
		new UserInputPanelConstraints(new Insets(0, 0, 0, 0), 2);

	private Hashtable constraints = new Hashtable();

	public void addLayoutComponent(Component comp, Object constraint) {
		// Constraints of any other kind are dropped, so that component also falls back to the
		// default.
		if (constraint instanceof UserInputPanelConstraints)
			constraints.put(comp, constraint);
	}

	/**
	 * Components added by name get no constraints and fall back to the default.
	 */
	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
		constraints.remove(comp);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return arrange(parent, true, false);
	}

	public Dimension minimumLayoutSize(Container parent) {
		// Same walk as the preferred size, but from the components' minimum sizes.
		return arrange(parent, false, false);
	}

	public Dimension maximumLayoutSize(Container parent) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public void layoutContainer(Container parent) {
		// Placement always uses preferred heights.
		arrange(parent, true, true);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0f;
	}

	/**
	 * Nothing is cached, so there is nothing to invalidate. Each call measures afresh.
	 */
	public void invalidateLayout(Container target) {
	}

	private UserInputPanelConstraints constraintsOf(Component c) {
		UserInputPanelConstraints uc = (UserInputPanelConstraints)constraints.get(c);
		return uc == null ? DEFAULT_CONSTRAINTS : uc;
	}

	private Dimension sizeOf(Component c, boolean preferred) {
		return preferred ? c.getPreferredSize() : c.getMinimumSize();
	}

	/**
	 * Walks the rows, placing the components when place is set, and returns the size that they
	 * need, from their preferred or their minimum sizes.
	 */
	private Dimension arrange(Container parent, boolean preferred, boolean place) {
		Insets p = parent.getInsets();
		int count = parent.getComponentCount();
		// Zero or less before the parent is sized. cell clamps placed widths at 0.
		int width = parent.getWidth() - p.left - p.right;

		// First pass: the caption column. Each left caption counts with its left and right insets,
		// e.g. captions of 120 and 60 give 120.
		int captionWidth = 0;
		for (int i = 0; i < count; i++) {
			Component c = parent.getComponent(i);
			Insets in = constraintsOf(c).insets;
			if (constraintsOf(c).position == 4)
				captionWidth = Math.max(captionWidth, in.left + sizeOf(c, preferred).width + in.right);
		}

		Dimension needed = new Dimension(0, 0);
		int y = p.top;
		for (int i = 0; i < count; i++) {
			Component c = parent.getComponent(i);
			int position = constraintsOf(c).position;
			int rowHeight;
			if (position == 4 || position == 3) {
				rowHeight = 0;
				int rowWidth = captionWidth;
				if (position == 4) {
					rowHeight = cell(c, p.left, y, captionWidth, preferred, place).height;
					// A left caption takes in the next component only if it is a field of position
					// 3. A caption without one keeps the row to itself, and a lone 3 still starts
					// at the caption column.
					if (i + 1 < count && constraintsOf(parent.getComponent(i + 1)).position == 3)
						c = parent.getComponent(++i);
				}
				if (constraintsOf(c).position == 3) {
					// With the column at 120 and 600 to use, the field starts at 120 and is 480
					// wide.
					Dimension field = cell(c, p.left + captionWidth, y, width - captionWidth, preferred, place);
					rowHeight = Math.max(rowHeight, field.height);
					rowWidth += field.width;
				}
				needed.width = Math.max(needed.width, rowWidth);
			}
			else {
				Dimension row = cell(c, p.left, y, width, preferred, place);
				rowHeight = row.height;
				needed.width = Math.max(needed.width, row.width);
			}
			y += rowHeight;
		}
		// y began at p.top, so only the bottom inset is added.
		return new Dimension(p.left + needed.width + p.right, y + p.bottom);
	}

	/**
	 * Places a component, when place is set, inside its insets in the cell that starts at x, y
	 * and is w wide, and returns the width and height that the component needs with its insets.
	 */
	private Dimension cell(Component c, int x, int y, int w, boolean preferred, boolean place) {
		Insets in = constraintsOf(c).insets;
		Dimension d = sizeOf(c, preferred);
		// With a size of 100 by 20, insets 5, 2, 3, 2 and w 300, the bounds are x+2, y+5, 296, 20,
		// and the result is 104 by 28.
		if (place)
			c.setBounds(x + in.left, y + in.top, Math.max(0, w - in.left - in.right), d.height);
		return new Dimension(in.left + d.width + in.right, in.top + d.height + in.bottom);
	}
}
