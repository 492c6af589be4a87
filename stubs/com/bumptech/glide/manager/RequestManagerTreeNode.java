// Stands in for Glide's RequestManagerTreeNode.
package com.bumptech.glide.manager;

/**
 * Declares nothing, unlike Glide's, which declares getDescendants.
 */
public interface RequestManagerTreeNode {
}
