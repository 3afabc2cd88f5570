/*
 * A ViewModel holding a LiveData list of categories that starts empty, with a linear lookup by id
 * that returns the first match, or null when the list is null or has none.
 */
package com.solnedex.jalvirix.modules.home.managers.category;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.solnedex.jalvirix.core.models.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryManager extends ViewModel {

    public final MutableLiveData<List<Category>> categories = new MutableLiveData<>(new ArrayList<>());

    public final Category findCategoryById(int id) {
        List<Category> list = (List<Category>) categories.getValue();
        if (list == null) return null;

        for (Category c : list) {
            if (c.getId() == id) return c;
        }
        return null;
    }

}
