/*
 * Carries a status, a count and a list of categories; these start as an empty string, -1 and an
 * empty list rather than null.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.callbacks;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CallbackCategory {

    public String status = "";
    public int count = -1;
    public List<Category> categories = new ArrayList<>();

}
