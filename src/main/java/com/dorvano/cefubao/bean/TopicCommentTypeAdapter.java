package com.dorvano.cefubao.bean;

import com.dorvano.cefubao.util.GsonUtil;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class TopicCommentTypeAdapter implements JsonDeserializer<TopicComment> {

    /**
     * Returns null for non-object input. Otherwise every field is read with the app's Gson, except
     * a primitive cosmetic, which can't be read as a Cosmetic.
     */
    @Override
    public TopicComment deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        TopicComment topicComment = null;

        if (json.isJsonObject()) {
            JsonObject jsonObject = json.getAsJsonObject();

            JsonObject fields = jsonObject.deepCopy();

            // A missing, JSON null or non-primitive cosmetic is left alone; a primitive one (such as
            // an empty string) is left out of the read, so cosmetic stays null.
            if (jsonObject.get("cosmetic") == null || jsonObject.get("cosmetic") instanceof JsonNull
                    || !jsonObject.get("cosmetic").isJsonPrimitive()) {
                // 不做处理
            } else {
                fields.remove("cosmetic");
            }
            topicComment = GsonUtil.getDefaultGson().fromJson(fields, TopicComment.class);
        }
        return topicComment;
    }
}
