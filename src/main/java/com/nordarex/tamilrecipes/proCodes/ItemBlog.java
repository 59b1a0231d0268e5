package com.nordarex.tamilrecipes.proCodes;

import com.nordarex.tamilrecipes.api.Item;

/**
 * A post of the recent row and of LabelPostsActivity: the same Blogger post as api.Item.
 */
public class ItemBlog extends Item {
}
