/*
 * Gson deserializer that builds a Cosmetic by hand from a JSON object. It always copies id, and
 * copies price, score, effect and comment_num only when each is present and not JSON null. Any
 * input that is not a JSON object yields null instead of a Cosmetic.
 */
package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.bean.entity.Cosmetic;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class CosmeticTypeAdapter implements JsonDeserializer<Cosmetic> {

    @Override
    public Cosmetic deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Cosmetic cosmetic = null;
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            cosmetic = new Cosmetic();
            // id is required: unlike the fields below, it is read without a presence or null
            // check.
            cosmetic.setId(object.get("id").getAsInt());
            // price is kept as a string; getAsString also accepts a numeric JSON value, so 12.5 is
            // stored as "12.5".
            if (object.get("price") != null && !object.get("price").isJsonNull()) {
                cosmetic.setPrice(object.get("price").getAsString());
            }
            // score and comment_num are read only when present and not an explicit JSON null.
            if (object.get("score") != null && !object.get("score").isJsonNull()) {
                cosmetic.setScore(object.get("score").getAsInt());
            }
            if (object.get("effect") != null && !object.get("effect").isJsonNull()) {
                // effect may arrive as a primitive or as an array or object. Primitives are stored
                // as their string value, and anything else is stored as its JSON text, so
                // ["a","b"] is kept as the string ["a","b"].
                cosmetic.setEffect(object.get("effect").isJsonPrimitive() ? object.get("effect").getAsString() : object.get("effect").toString());
            }
            if (object.get("comment_num") != null && !object.get("comment_num").isJsonNull()) {
                cosmetic.setCommentNum(object.get("comment_num").getAsInt());
            }
        }
        return cosmetic;
    }

}
