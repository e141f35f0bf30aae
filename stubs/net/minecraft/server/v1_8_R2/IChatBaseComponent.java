// Stand-in for the server's chat component: its text and its extras', click commands in brackets.
package net.minecraft.server.v1_8_R2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class IChatBaseComponent {

	private String shown;

	IChatBaseComponent(JsonObject json) {
		// Reads only text, click value and extras; the real serializer also keeps styles.
		shown = json.get("text").getAsString();
		if (json.has("clickEvent"))
			shown += "[" + json.getAsJsonObject("clickEvent").get("value").getAsString() + "]";
		if (json.has("extra"))
			for (JsonElement extra : json.getAsJsonArray("extra"))
				shown += new IChatBaseComponent(extra.getAsJsonObject());
	}

	public String toString() {
		return shown;
	}

	public static class ChatSerializer {

		public static IChatBaseComponent a(String json) {
			return new IChatBaseComponent(JsonParser.parseString(json).getAsJsonObject());
		}
	}
}
