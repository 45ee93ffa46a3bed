/*
 * Groups the four option lists of a cosmetic filter: brands, effects, elements and price ranges.
 * Effect, Element and PriceRange each carry a select flag with a setter, so the last three lists
 * also hold which options are selected, while Brand has no such flag.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Brand;
import com.dorvano.cefubao.bean.entity.Effect;
import com.dorvano.cefubao.bean.entity.Element;
import com.dorvano.cefubao.bean.entity.PriceRange;
import java.util.List;

public class CosmeticFilterInfoData {

    private List<Brand> brands;
    private List<Effect> effects;
    private List<Element> elements;
    private List<PriceRange> priceRange;

    public List<Brand> getBrands() {
        return brands;
    }

    public List<Effect> getEffects() {
        return effects;
    }

    public List<Element> getElements() {
        return elements;
    }

    public List<PriceRange> getPriceRange() {
        return priceRange;
    }
}
