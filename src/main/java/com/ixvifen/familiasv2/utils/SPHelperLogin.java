/*
 * Keeps login session data in a private SharedPreferences file, through a singleton built on the
 * first getInstance call. Plain values go through mPrefs under fixed keys; only the password goes
 * through EncryptHelper, under KEY_PASSWORD. Getters fall back to "" or false when unset, except
 * notifications, which default to true. Each of the three login-mode setters rewrites all three
 * mode flags, so whichever was called last decides the stored combination.
 */
package com.ixvifen.familiasv2.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvifen.familiasv2.loginSME.helpers.EncryptHelper;

public class SPHelperLogin {

	private static final String NOMBRE_FICHERO = "com.ixvifen.familiasv2.login";
	private static final String KEY_USUARIO      = "com.ixvifen.familiasv2.usuario";
	private static final String KEY_PASSWORD     = "com.ixvifen.familiasv2.password";
	private static final String KEY_COLEGIO      = "com.ixvifen.familiasv2.colegio";
	private static final String KEY_LOGIN_URL    = "com.ixvifen.familiasv2.login_url";
	private static final String KEY_BASE_URL     = "com.ixvifen.familiasv2.base_url";
	private static final String KEY_COLEGIO_URL     = "com.ixvifen.familiasv2.colegio_url";
	private static final String KEY_NOMBRE_COLEGIO = "com.ixvifen.familiasv2.nombre_colegio";
	private static final String KEY_TOKEN_GOOGLE = "com.ixvifen.familiasv2.TOKEN_LOGIN_GOOGLE";
	private static final String KEY_LOGIN_GOOGLE = "com.ixvifen.familiasv2.login_google";
	private static final String KEY_ESCUDO      = "com.ixvifen.familiasv2.url_escudo";
	private static final String KEY_RECORDAR      = "com.ixvifen.familiasv2.recordar";
	private static final String KEY_ENABLED_NOTIFICACIONES      = "notificaciones";
	private static final String KEY_LOGIN_WITH_USER_PASSWORD_ENABLED = "com.ixvifen.familiasv2.login_with_user_password_enabled";
	private static final String KEY_LOGIN_WITH_FINGERPRINT_ENABLED = "com.ixvifen.familiasv2.login_with_fingerprint_enabled";
	private static final String KEY_AUTOLOGIN_ENABLED = "com.ixvifen.familiasv2.autologin";
	private static final String KEY_LOGIN_TYPE_VIEW_HAS_BEEN_SHOWN = "com.ixvifen.familiasv2.login_type_has_been_shown";

	private static SPHelperLogin sInstance;
	private SharedPreferences mPrefs;
	private final Context mContext;

	// Constructor
	private SPHelperLogin(Context context) {

		// Prevent from the reflection api.
		if (sInstance != null) {
			// Only blocks a construction that happens after sInstance has been assigned; it does
			// not fire during the first getInstance call.
			throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
		}

		if (mPrefs == null) {
			mPrefs = context.getSharedPreferences(NOMBRE_FICHERO, Context.MODE_PRIVATE);
		}
		// Keeps the application context, so the singleton does not hold on to the caller's
		// activity; the passed context is used only to open the preferences file.
		mContext = context.getApplicationContext();
	}

	/**
	 *
	 * Singleton pattern implementation
	 *
	 * @param context Context of activity
	 *
	 * @return single instance of SPHelperLogin
	 *
	 */
	public static synchronized SPHelperLogin getInstance(Context context) {

		// synchronized, so two threads calling at once cannot both see null and build two
		// instances; later calls ignore their context argument.
		if (sInstance == null) {
			sInstance = new SPHelperLogin(context);
		}
		return sInstance;
	}

	// clean preferences
	void clean(){

		// clear() wipes only this file; the password is stored through EncryptHelper, not in these
		// prefs, so it needs its own delete.
		mPrefs.edit().clear().apply();
		EncryptHelper.Companion.deleteEncryptedPreference(KEY_PASSWORD, mContext);
	}

	////////////////////////////////////////////////////////////////////////////
	///////////////////////// Preferences Methods //////////////////////////////
	////////////////////////////////////////////////////////////////////////////

	public String getUsuario() {

		return mPrefs.getString(KEY_USUARIO, "");
	}

	public String getPassword() {

		// Read through EncryptHelper, not mPrefs; setPassword writes the same key through the same
		// helper.
		return EncryptHelper.Companion.getEncryptedString(KEY_PASSWORD, mContext);
	}

	public String getColegio(){
		return mPrefs.getString(KEY_COLEGIO, "");
	}

	public String getLoginUrl(){
		return mPrefs.getString(KEY_LOGIN_URL, "");
	}

	public String getBaseUrl(){

		return mPrefs.getString(KEY_BASE_URL, "");

	}

	public String getColegioUrl(){
		return mPrefs.getString(KEY_COLEGIO_URL, "");
	}

	public String getUrlEscudo(){
		return mPrefs.getString(KEY_ESCUDO, "");
	}

	public String getNombreColegio(){
		return mPrefs.getString(KEY_NOMBRE_COLEGIO, "");
	}

	public Boolean getTieneLoginGoogle(){
		return mPrefs.getBoolean(KEY_LOGIN_GOOGLE, false);

	}
	public String getGoogleToken(){
		return mPrefs.getString(KEY_TOKEN_GOOGLE, "");

	}

	public boolean isRecordar(){
		return  mPrefs.getBoolean(KEY_RECORDAR, false);
	}


	////////////////////////////////////////////////////////////////////////////
	///////////////////////// SET Methods //////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////
	public SPHelperLogin setUsuario(String usuario) {

		mPrefs.edit().putString(KEY_USUARIO, usuario).apply();
		return this;
	}

	public void setPassword(String password) {

		EncryptHelper.Companion.saveEncryptedPreference(password, KEY_PASSWORD, mContext);

	}

	public SPHelperLogin setColegio(String colegio){
		mPrefs.edit().putString(KEY_COLEGIO, colegio).apply();
		return this;
	}

	public SPHelperLogin setLoginUrl(String urlLogin){

		mPrefs.edit().putString(KEY_LOGIN_URL, "https://" + urlLogin + "/").apply();
		return this;

	}

	public SPHelperLogin setBaseUrl(String urlBase){

		mPrefs.edit().putString(KEY_BASE_URL, "https://" + urlBase + "/").apply();
		return this;
	}

	/**
	 * Same wrapping as setBaseUrl, but it returns void, so it cannot be chained like the other
	 * setters.
	 */
	public void setColegioUrl(String urlBase){

		mPrefs.edit().putString(KEY_COLEGIO_URL, "https://" + urlBase + "/").apply();
	}

	public SPHelperLogin setUrlEscudo(String urlEscudo){

		mPrefs.edit().putString(KEY_ESCUDO, urlEscudo).apply();
		return this;
	}

	public SPHelperLogin setNombreColegio(String nombreColegio){

		mPrefs.edit().putString(KEY_NOMBRE_COLEGIO,nombreColegio).apply();
		return this;
	}

	public void setTieneLoginGoogle(Boolean tieneLoginGoogle){
		// A null argument leaves the stored flag unchanged instead of clearing it.
		if(tieneLoginGoogle != null)
			mPrefs.edit().putBoolean(KEY_LOGIN_GOOGLE,tieneLoginGoogle).apply();

	}

	public void setTokenGoogle(String tokenGoogle){
			mPrefs.edit().putString(KEY_TOKEN_GOOGLE,tokenGoogle).apply();


	}

	public void setRecordar(Boolean recordar){
			// recordar is unboxed to boolean here, so a null argument throws NullPointerException;
			// the same holds for the Boolean parameters of the enable methods and of
			// loginTypeViewHasBeenShown.
			mPrefs.edit().putBoolean(KEY_RECORDAR,recordar).apply();


	}

	public boolean isEnableNotificaciones(){
		// Default true: notifications count as enabled until setEnableNotificaciones(false) is
		// stored.
		return mPrefs.getBoolean(KEY_ENABLED_NOTIFICACIONES,true);
	}

	public void setEnableNotificaciones(boolean enable){
		mPrefs.edit().putBoolean(KEY_ENABLED_NOTIFICACIONES, enable).apply();
	}

	/**
	 * Whether enabled is true or false, this also sets autologin to true and user/password to
	 * false. Each flag uses its own apply(), so the in-memory values change at once while the disk
	 * writes are queued.
	 */
	public void enableLoginWithFingerPrint(Boolean enabled){
		mPrefs.edit().putBoolean(KEY_LOGIN_WITH_FINGERPRINT_ENABLED, enabled).apply();
		mPrefs.edit().putBoolean(KEY_AUTOLOGIN_ENABLED, true).apply();
		mPrefs.edit().putBoolean(KEY_LOGIN_WITH_USER_PASSWORD_ENABLED, false).apply();
	}

	public boolean isLoginWithFingerprintEnabled(){
		return mPrefs.getBoolean(KEY_LOGIN_WITH_FINGERPRINT_ENABLED,false);
	}

	/**
	 * Clears both other modes whatever enabled is, so enableLoginWithUserPassword(false) leaves
	 * all three flags false.
	 */
	public void enableLoginWithUserPassword(Boolean enabled){
		mPrefs.edit().putBoolean(KEY_LOGIN_WITH_USER_PASSWORD_ENABLED, enabled).apply();
		mPrefs.edit().putBoolean(KEY_AUTOLOGIN_ENABLED, false).apply();
		mPrefs.edit().putBoolean(KEY_LOGIN_WITH_FINGERPRINT_ENABLED, false).apply();
	}

	/**
	 * Likewise clears the user/password and fingerprint flags whatever enabled is.
	 */
	public void enableAutoLogin(Boolean enabled){
		mPrefs.edit().putBoolean(KEY_AUTOLOGIN_ENABLED, enabled).apply();
		mPrefs.edit().putBoolean(KEY_LOGIN_WITH_USER_PASSWORD_ENABLED, false).apply();
		mPrefs.edit().putBoolean(KEY_LOGIN_WITH_FINGERPRINT_ENABLED, false).apply();
	}

	public boolean isAutoLoginIsEnabled(){
		return mPrefs.getBoolean(KEY_AUTOLOGIN_ENABLED, false);
	}

	public void loginTypeViewHasBeenShown(Boolean shown){
		mPrefs.edit().putBoolean(KEY_LOGIN_TYPE_VIEW_HAS_BEEN_SHOWN, shown).apply();
	}

	/**
	 * False until loginTypeViewHasBeenShown(true) has been stored.
	 */
	public boolean hasBeenShownLoginTypeView(){
		return mPrefs.getBoolean(KEY_LOGIN_TYPE_VIEW_HAS_BEEN_SHOWN, false);
	}

}
