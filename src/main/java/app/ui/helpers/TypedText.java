/*
 * Flattens a layout node tree into a list of entries, each pairing an integer type code with a
 * string.
 */
package app.ui.helpers;

import app.properties.FieldSource;

import app.nodes.FieldNode;
import app.nodes.GroupNode;
import app.nodes.LayoutNode;
import app.nodes.ParentNode;
import app.nodes.TextNode;

import app.layout.TextSource;

import util.StringBuilders;

import java.util.ArrayList;
import java.util.List;

public final class TypedText {

    public final int type;

    public final String text;

    public TypedText(int type, String text) {
        this.type = type;
        this.text = text;
    }

    /**
     * Walks the tree depth-first, adding a node's own entry before its children's. Ordinal 4 adds
     * type 1 with the group name. Ordinal 5 adds type 2 for format index 0, type 3 for index 1 or
     * 2, and nothing otherwise. Ordinal 8 adds type 2 when the field source kind is 1. Any
     * ParentNode is searched, whatever its ordinal.
     */
    public static ArrayList collectEntries(LayoutNode node) {
        ArrayList entries = new ArrayList();
        int kind = node.viewType.ordinal();
        if (kind == 4) {
            GroupNode group = (GroupNode) node;
            entries.add(new TypedText(1, group.name));
        } else if (kind == 5) {
            TextNode text = (TextNode) node;
            int textKind = StringBuilders.typeIndex(text.format);
            String result = text.content;
            if (textKind == 0) {
                entries.add(new TypedText(2, result));
            } else if (textKind == 1 || textKind == 2) {
                entries.add(new TypedText(3, result));
            }
        } else if (kind == 8) {
            FieldSource field = ((FieldNode) node).source;
            if (field.kind == 1) {
                entries.add(new TypedText(2, ((TextSource) field).text));
            }
        }
        if (node instanceof ParentNode) {
            for (LayoutNode child : (List<LayoutNode>) ((ParentNode) node).children()) {
                entries.addAll(collectEntries(child));
            }
        }
        return entries;
    }
}
