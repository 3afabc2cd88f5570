package com.solnedex.jalvirix.modules.home.managers.category;

import androidx.lifecycle.P_2;
import androidx.lifecycle.i0_2;

import com.solnedex.jalvirix.core.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryManager extends i0_2 {

    public final P_2 categories = new P_2(new ArrayList());

    /**
     * Returns the first category whose id matches; null when the list is unset or nothing matches.
     */
    public final Category findCategoryById(int id) {
        List<Category> list = (List<Category>) categories.d();
        if (list == null) return null;

        for (Category c : list) {
            if (c.getId() == id) return c;
        }
        return null;
    }

}
