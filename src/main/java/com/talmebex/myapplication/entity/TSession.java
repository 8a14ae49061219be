package com.talmebex.myapplication.entity;

import android.content.Context;
import android.content.SharedPreferences;

import com.talmebex.myapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Saved accounts, oldest first, kept encoded (Utils.encode) in the "leygame_session" preferences.
 * A row is known by the encoded user name.
 */
public class TSession {
	private static final String PREFS = "leygame_session";
	private static final String KEY = "sessions";
	private static TSession instance;
	private final SharedPreferences prefs;

	private TSession(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static synchronized TSession getInstance(Context context) {
		if (instance == null) {
			instance = new TSession(context);
		}
		return instance;
	}

	private List<Session> load() {
		List<Session> list = new ArrayList<Session>();
		String stored = prefs.getString(KEY, null);
		if (stored == null) {
			return list;
		}
		try {
			JSONArray array = new JSONArray(Utils.decode(stored));
			for (int i = 0; i < array.length(); i++) {
				Session session = new Session();
				session.parseJson(array.getJSONObject(i));
				list.add(session);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	private void save(List<Session> list) {
		JSONArray array = new JSONArray();
		for (Session session : list) {
			array.put(session.buildJson());
		}
		prefs.edit().putString(KEY, Utils.encode(array.toString())).commit();
	}

	/** the account saved with auto login on, or null */
	public synchronized Session getSessionByAutoLogin() {
		List<Session> list = load();
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).autoLogin == 1) {
				return list.get(i);
			}
		}
		return null;
	}

	/** every saved account, the last one used first */
	public synchronized Session[] getAllSessions() {
		List<Session> list = load();
		Session[] arr = new Session[list.size()];
		for (int i = 0; i < arr.length; i++) {
			arr[i] = list.get(arr.length - 1 - i);
		}
		return arr;
	}

	/** one entry per user name, oldest first; null when none is saved */
	public synchronized List<Session> getAllNotRepeatSession() {
		List<Session> result = new ArrayList<Session>();
		for (Session session : load()) {
			boolean repeat = false;
			for (Session s : result) {
				repeat |= s.userName != null && s.userName.equals(session.userName);
			}
			if (!repeat) {
				result.add(session);
			}
		}
		return result.isEmpty() ? null : result;
	}

	/** saves the session as the latest one, replacing the row of the same user name */
	public synchronized void update(Session session) {
		if (session == null || session.userName == null) {
			return;
		}
		List<Session> list = load();
		for (int i = list.size() - 1; i >= 0; i--) {
			Session s = list.get(i);
			if (session.userName.equals(s.userName)) {
				list.remove(i);
			} else if (session.autoLogin == 1) {
				s.autoLogin = 0;
			}
		}
		list.add(session);
		save(list);
	}

	/** accountId is Utils.encode(userName) */
	public synchronized void removeSessionByAccountId(String accountId) {
		List<Session> list = load();
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).userName != null && Utils.encode(list.get(i).userName).equals(accountId)) {
				list.remove(i);
			}
		}
		save(list);
	}
}
