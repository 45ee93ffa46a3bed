/*
 * Gson deserializer that builds an ImageInfoData from a JSON object by copying height and width as
 * strings. Any input that is not a JSON object yields null.
 */
package com.dorvano.cefubao.bean;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ImageInfoTypeAdapter implements JsonDeserializer<ImageInfoData> {

    @Override
    public ImageInfoData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        ImageInfoData imageInfoData = null;
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            imageInfoData = new ImageInfoData();
            // Both keys are read without presence checks, and getAsString turns numbers into text,
            // so 640 is stored as "640".
            imageInfoData.setHeight(object.get("height").getAsString());
            imageInfoData.setWidth(object.get("width").getAsString());
        }
        return imageInfoData;
    }

}
