/*
 * Holds one category row as read from the database, with its id stored but never exposed;
 * MainActivity shows the title and description and compares instances by reference.
 */
package com.lorvonor.spiritual_projection.utils;

/**
 * One row of the products table: id, title and description, in the table's column order.
 */
public class CategoryItemModel {

    private int id;
    private String categoryTitle;
    private String categoryDesc;

    public CategoryItemModel(int id, String categoryTitle, String categoryDesc) {
        this.id = id;
        this.categoryTitle = categoryTitle;
        this.categoryDesc = categoryDesc;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }
}
