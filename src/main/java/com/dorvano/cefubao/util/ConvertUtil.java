package com.dorvano.cefubao.util;

import com.dorvano.cefubao.bean.entity.Effect;
import com.dorvano.cefubao.bean.entity.Element;
import com.dorvano.cefubao.bean.entity.School;
import com.dorvano.cefubao.bean.entity.SinaStatuses;
import com.dorvano.cefubao.bean.entity.SkinSubmitData;
import com.dorvano.cefubao.bean.entity.SkinSubmitDataForServer;
import com.dorvano.cefubao.bean.entity.SkinSubmitScore;
import com.dorvano.cefubao.bean.entity.SkinSubmitScoreForServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Conversions between the server's forms and what the screens show.
 */
public class ConvertUtil {

	/** Skin types by id "1".."5" (as the user screen shows them). */
	private static final String[] SKINS = {"干性", "油性", "混合性", "中性", "敏感"};
	/** Age ranges by id "1".."6". */
	private static final String[] AGES = {"20岁", "21-25岁", "26-30岁", "31-35岁", "36-40岁", "40岁以上"};

	/** The entry of the filter lists that clears the filter, in the form the server sends entries. */
	private static final String ALL_JSON = "{\"name\":\"全部\"}";

	private static String byId(String[] table, String id) {
		for (int i = 0; i < table.length; i++) {
			if (String.valueOf(i + 1).equals(id)) {
				return table[i];
			}
		}
		return id;
	}

	/** The skin type of id ("1" 干性 … "5" 敏感); any other id is returned as it is. */
	public static String getSkinById(String id) {
		return byId(SKINS, id);
	}

	/** The age range of id ("1" 20岁 … "6" 40岁以上); any other id is returned as it is. */
	public static String getAgeById(String id) {
		return byId(AGES, id);
	}

	public static List<String> arrayToList(String[] array) {
		return new ArrayList<String>(Arrays.asList(array));
	}

	private static String join(List<String> list, String separator) {
		StringBuilder sb = new StringBuilder();
		for (String s : list) {
			if (sb.length() > 0) {
				sb.append(separator);
			}
			sb.append(s);
		}
		return sb.toString();
	}

	/** The uploaded picture keys of a comment, comma-joined as the server takes them. */
	public static String getStringByList(List<String> list) {
		return join(list, ",");
	}

	/** The uploaded picture keys of a new topic, comma-joined (the topic's img field splits on ","). */
	public static String publicTopic(List<String> list) {
		return join(list, ",");
	}

	/** A cosmetic's elements as one line of names. */
	public static String getStringByElement(List<Element> elements) {
		List<String> names = new ArrayList<String>();
		if (elements != null) {
			for (Element element : elements) {
				names.add(element.getName());
			}
		}
		return join(names, "、");
	}

	/** The effect filter: "全部" (no filter) followed by the server's effects. */
	public static List<Effect> getEffectList(List<Effect> effects) {
		List<Effect> list = new ArrayList<Effect>();
		list.add(GsonUtil.getDefaultGson().fromJson(ALL_JSON, Effect.class));
		if (effects != null) {
			list.addAll(effects);
		}
		return list;
	}

	/** The element filter: "全部" (no filter) followed by the server's elements. */
	public static List<Element> getElementList(List<Element> elements) {
		List<Element> list = new ArrayList<Element>();
		list.add(GsonUtil.getDefaultGson().fromJson(ALL_JSON, Element.class));
		if (elements != null) {
			list.addAll(elements);
		}
		return list;
	}

	/** A score kept to the 0-10 scale, rounded to one decimal. */
	public static float convertScore(float score) {
		float clamped = Math.max(0f, Math.min(10f, score));
		return Math.round(clamped * 10) / 10f;
	}

	/** A stored skin test as the detail screen reads it. */
	public static SkinSubmitData getDataForClient(SkinSubmitDataForServer server) {
		SkinSubmitData data = new SkinSubmitData();
		data.setUser_id(server.getUser_id());
		data.setDuetime(server.getDuetime());
		data.setSumscore(server.getSumscore());
		data.setBrightness(server.getBrightness());
		data.setOriimage(server.getOriimage());
		List<SkinSubmitScoreForServer> parts = server.getScores() != null ? server.getScores() : server.getDetail();
		List<SkinSubmitScore> scores = new ArrayList<SkinSubmitScore>();
		if (parts != null) {
			scores.addAll(parts);
		}
		data.setScores(scores);
		return data;
	}

	public static List<String> schoolToString(List<School> schools) {
		List<String> list = new ArrayList<String>();
		for (School school : schools) {
			list.add(school.getTitle());
		}
		return list;
	}

	public static List<String> sinaStatusesToString(List<SinaStatuses> statuses) {
		List<String> list = new ArrayList<String>();
		for (SinaStatuses status : statuses) {
			list.add(status.getText());
		}
		return list;
	}
}
