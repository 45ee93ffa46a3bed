package com.mideto.sortlistview;

/**
 * One row of the letter-sorted list: a name, its id and the letter it is filed under.
 */
public class SortModel {

    private String id;
    private String name;
    /** "A".."Z", "#" for names not starting with a letter; callers may use others ("0") to sort first. */
    private String sortLetters;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
