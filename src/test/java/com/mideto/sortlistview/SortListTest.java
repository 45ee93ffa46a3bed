package com.mideto.sortlistview;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The brand side bar of the cosmetic lists: names filed by the first letter of their pinyin,
 * sorted by letter, and a letter of the bar finding the first row filed under it.
 */
public class SortListTest {

    /** As the cosmetic lists file a brand: pinyin initial, "#" when it is no letter, "0" for 全部. */
    private static SortModel brand(String name) {
        SortModel model = new SortModel();
        model.setName(name);
        String first = CharacterParser.getInstance().getSelling(name).substring(0, 1).toUpperCase();
        model.setSortLetters(name.equals("全部") ? "0" : first.matches("[A-Z]") ? first : "#");
        return model;
    }

    @Test
    public void brandsSortByPinyinInitialAndLettersFindTheirFirstRow() {
        List<SortModel> list = new ArrayList<SortModel>();
        for (String name : new String[]{"雅诗兰黛", "3CE", "兰蔻", "全部", "Olay", "资生堂", "倩碧", "绿叶"}) {
            list.add(brand(name));
        }
        Collections.sort(list, new PinyinComparator());

        List<String> names = new ArrayList<String>();
        for (SortModel model : list) {
            names.add(model.getName() + ":" + model.getSortLetters());
        }
        // 全部 ("0") first, "#" last; 兰蔻 and 绿叶 (lü -> lv) share L and keep their order.
        assertEquals("[全部:0, 兰蔻:L, 绿叶:L, Olay:O, 倩碧:Q, 雅诗兰黛:Y, 资生堂:Z, 3CE:#]", names.toString());

        SortAdapter adapter = new SortAdapter(null, list);
        assertEquals(1, adapter.getPositionForSection('L'));
        assertEquals(7, adapter.getPositionForSection('#'));
        assertEquals(-1, adapter.getPositionForSection('B'));

        // The search field shows a filtered copy: sections then refer to that copy.
        adapter.updateListView(new ArrayList<SortModel>(list.subList(3, 6)));
        assertEquals(1, adapter.getPositionForSection('Q'));
        assertEquals(-1, adapter.getPositionForSection('L'));
    }
}
