/*
 * Keeps the user's details, chosen plant and location, observation form fields, hint flags and
 * language as strings in the app-private "USEAT" preferences file, separate from the "user_data"
 * file that AppPref uses. Every setter takes a fresh editor from pref, puts one key and commits
 * synchronously, so the value is on disk before the call returns, and the matching getter reads
 * the same key back. Getters fall back to an empty string when the key is unset, except language
 * ("en") and language selection position ("0").
 */
package com.privitix.useatharidwar.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefrences {
    // Shared preferences file name
    private static final String PREF_NAME = "USEAT";
    /**
     * Each public constant is the literal key text in the file; changing a string makes values
     * saved under the old text unreadable, since getters then see an unset key.
     */
    public static final String User_Role="User_Role";
    /**
     * Hint keys, one per screen; values are strings, and an empty string from the getter means no
     * value was ever saved.
     */
    public  static  final  String HINT_HOME="HintHome";
    public  static  final  String HINT_SMAT="HintSmat";
    public  static  final  String HINT_DCA="HintDCA";
    public  static  final  String HINT_EMAT="HintEmat";
    public  static  final  String HINT_UA="HintUA";
    public  static  final  String HINT_UC="HintUC";

    /**
     * Plant and location keys; names and ids are stored under separate keys, so a name and its id
     * take two setter calls.
     */
    public  static  final  String PLANT_ID="PLANT_ID";
    public  static  final  String PLANT_NAME="PLANT_NAME";
    public  static  final  String PLANT_LOCATION="PLANT_LOCATION";
    public  static  final  String PLANT_LOCATION_ID="PLANT_LOCATION_ID";
    public  static  final  String PLANT_SUBLOCATION="PLANT_SUBLOCATION";
    public  static  final  String PLANT_USER_NAME="PLANT_USER_NAME";
    /**
     * PLANT_USER_ID and uid are distinct keys, so getUserId and get_user_id read two independent
     * values.
     */
    public  static  final  String PLANT_USER_ID="PLANT_USER_ID";
    public  static  final  String PLANT_SUBLOCATION_ID="PLANT_SUBLOCATION_ID";
    /**
     * Observation form fields; each is kept as text even when numeric, as with NO_OF_PERSONS.
     */
    public  static  final  String PERSON_BEING_OBSERVED="PERSON_BEING_OBSERVED";
    public  static  final  String NO_OF_PERSONS= "NO_OF_PERSONS";
    public  static  final  String FINDING="FINDING";
    public  static  final  String ACTIVITY="ACTIVITY";
    public  static  final  String CORRECTIVE_ACTION="CORRECTIVE_ACTION";
    public  static  final  String audit_type_id="audit_type_id";
    public  static  final  String Authorization="Authorization";
    /**
     * Constant names and key text differ here: ucid writes "Uc_id", uaid writes "Ua_id" and uid
     * writes "User_id".
     */
    public  static  final  String ucid="Uc_id";
    public  static  final  String uaid="Ua_id";
    public  static  final  String uid="User_id";
    public  static  final  String Gcm_device_token="GCM_device_token";
    public  static  final  String LANGUAGE_SELECTION ="LANGUAGE_SELECTION";


    // Shared Preferences
    SharedPreferences pref;
    /**
     * Full name, email and employee id keys, read back by get_Name, get_E_Mail and get_Emp_id.
     */
    public static  final String F_name="F_Name";
    public static  final String E_Mail="E-Mail";
    public static  final  String EMP_ID="Emp-Id";

    /**
     * Language code key, read with default "en" so an unset value still yields a language code.
     */
    public static  final  String LANGUAGE  = "LANGUAGE";


    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context context;

    // Shared pref mode
    int PRIVATE_MODE = 0;

    // Constructor
    public Prefrences(Context context){
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app; every instance opens
        // the same "USEAT" file and sees the same values.
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
    }

    public String getLanguage() {
        // Returns "en" when no language was saved, e.g. on first launch before setLanguage runs.
        return pref.getString(LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        // A new editor per write; commit() blocks until the write finishes and its boolean result
        // is dropped, so the caller cannot learn whether the write succeeded.
        editor = pref.edit();
        editor.putString(LANGUAGE, language);
        editor.commit();

    }

    public String getLanguageSelectionPosition() {
        // Position is kept as text; the default "0" must be parsed by the caller, e.g.
        // Integer.parseInt("0") gives 0.
        return pref.getString(LANGUAGE_SELECTION, "0");
    }

    public void setLanguageSelectionPosition(String position) {
        editor = pref.edit();
        editor.putString(LANGUAGE_SELECTION, position);
        editor.commit();

    }

    public   void  setPlantName(String _plantname)
    {
        editor = pref.edit();
        editor.putString(PLANT_NAME, _plantname);
        editor.commit();
    }


    /**
     * Empty string when no plant was chosen, so callers can test isEmpty() to detect the unset
     * case.
     */
    public String getPlantId() {
        return pref.getString(PLANT_ID, "");
    }

    public void setPlantId(String PlantId) {
        editor = pref.edit();
        editor.putString(PLANT_ID, PlantId);
        editor.commit();
    }

    public   String getPlantName()
    {
        return   pref.getString(PLANT_NAME, "");
    }

    /**
     * Writes the location name only; setlocationId stores the id under PLANT_LOCATION_ID.
     */
    public   void  setlocation(String location)
    {
        editor = pref.edit();
        editor.putString(PLANT_LOCATION, location);
        editor.commit();
    }

    public   String getlocation()
    {
        return   pref.getString(PLANT_LOCATION, "");
    }

    /* Location Id*/

    public   void  setlocationId(String _PlantLocationId)
    {
        editor = pref.edit();
        editor.putString(PLANT_LOCATION_ID, _PlantLocationId);
        editor.commit();
    }

    public   String getlocationId()
    {
        return   pref.getString(PLANT_LOCATION_ID, "");
    }

    /* Sub Location Id*/

    public   void  setSubLocation(String SubLocation)
    {
        // Writes the sub-location name; setSubLocationId writes the id, and each getter reads its
        // own key.
        editor = pref.edit();
        editor.putString(PLANT_SUBLOCATION, SubLocation);
        editor.commit();
    }

    public   String getSubLocationId()
    {
        return   pref.getString(PLANT_SUBLOCATION_ID, "");
    }

    public   void  setSubLocationId(String _PlantSubLocationId)
    {
        editor = pref.edit();
        editor.putString(PLANT_SUBLOCATION_ID, _PlantSubLocationId);
        editor.commit();
    }

    public   String getSubLocation()
    {
        return   pref.getString(PLANT_SUBLOCATION, "");
    }

    /**
     * Writes PLANT_USER_NAME, a key separate from F_name used by store_name.
     */
    public   void  setUserNmae(String Name)
    {
        editor = pref.edit();
        editor.putString(PLANT_USER_NAME, Name);
        editor.commit();
    }

    /**
     * Reads PLANT_USER_ID, not the "User_id" key that store_user_id writes.
     */
    public   String getUserId()
    {
        return   pref.getString(PLANT_USER_ID, "");
    }

    public   void  setUserId(String UserId)
    {
        editor = pref.edit();
        editor.putString(PLANT_USER_ID, UserId);
        editor.commit();
    }

    public   String getUserNmae()
    {
        return   pref.getString(PLANT_USER_NAME, "");
    }

    public   void  setPersonBeingObserved(String PersonBeingObserved)
    {
        editor = pref.edit();
        editor.putString(PERSON_BEING_OBSERVED, PersonBeingObserved);
        editor.commit();
    }

    public   String getPersonBeingObserved()
    {
        return   pref.getString(PERSON_BEING_OBSERVED, "");
    }

    public   void  setNoOfPersons(String NoOfPersons)
    {
        // Count stored as text; the empty default is not a number, so a caller parsing it must
        // handle "" first.
        editor = pref.edit();
        editor.putString(NO_OF_PERSONS, NoOfPersons);
        editor.commit();
    }

    public   String getNoOfPersons()
    {
        return   pref.getString(NO_OF_PERSONS, "");
    }


    public   void  setFinding(String Finding)
    {
        editor = pref.edit();
        editor.putString(FINDING, Finding);
        editor.commit();
    }

    public   String getFinding()
    {
        return   pref.getString(FINDING, "");
    }

    public   void  setActivity(String Activity)
    {
        editor = pref.edit();
        editor.putString(ACTIVITY, Activity);
        editor.commit();
    }

    public   String getActivity()
    {
        return   pref.getString(ACTIVITY, "");
    }

    public   void  setCorrectiveAction(String CorrectiveAction)
    {
        editor = pref.edit();
        editor.putString(CORRECTIVE_ACTION, CorrectiveAction);
        editor.commit();
    }

    public   String getCorrectiveAction()
    {
        return   pref.getString(CORRECTIVE_ACTION, "");
    }


    // @audit_type_id
    public void store_audit_type_id(String _audit_type_id) {
        // Same one-key write as the other setters; passing null removes the key, after which
        // get_audit_type_id returns "".
        editor = pref.edit();
        editor.putString(audit_type_id, _audit_type_id);
        editor.commit();
    }
    public String get_audit_type_id() {
        return pref.getString(audit_type_id, "");
    }
    // @Authorization
    public void store_Authorization(String _Authorization) {
        editor = pref.edit();
        // The authorization value is stored exactly as passed; get_Authorization returns "" until
        // one is saved.
        editor.putString(Authorization, _Authorization);
        editor.commit();
    }
    public String get_Authorization() {
        return pref.getString(Authorization, "");
    }

    // @ua_id
    public void store_ua_id(String _uaid) {
        editor = pref.edit();
        editor.putString(uaid, _uaid);
        editor.commit();
    }
    public String get_ua_id() {
        return pref.getString(uaid, "");
    }

    // @uc_id
    public void store_uc_id(String _ucid) {
        editor = pref.edit();
        editor.putString(ucid, _ucid);
        editor.commit();
    }
    public String get_uc_id() {
        return pref.getString(ucid, "");
    }

    // @user_id
    public void store_user_id(String _userid) {
        // Writes "User_id", independent of setUserId, which writes PLANT_USER_ID.
        editor = pref.edit();
        editor.putString(uid, _userid);
        editor.commit();
    }
    public String get_user_id() {
        return pref.getString(uid, "");
    }

    // @full name
    public  void  store_name(String _name){
        // Full name under "F_Name"; get_Name returns "" when unset.
        editor = pref.edit();
        editor.putString(F_name, _name);
        editor.commit();

    }

    public String get_Name(){

        return  pref.getString(F_name, "");
    }

    // @E-Mail
    public  void  store_E_Mail(String _Email){
        editor = pref.edit();
        editor.putString(E_Mail, _Email);
        editor.commit();

    }

    public String get_E_Mail(){

        return  pref.getString(E_Mail, "");
    }


    // @Emp-id
    public  void  store_Emp_id(String _EmpId){
        editor = pref.edit();
        editor.putString(EMP_ID, _EmpId);
        editor.commit();

    }

    public String get_Emp_id(){

        return  pref.getString(EMP_ID, "");
    }

    // @UserRole
    public  void  store_User_Role(String _Role){
        editor = pref.edit();
        editor.putString(User_Role, _Role);
        editor.commit();

    }
    public String get_User_Role(){
        return  pref.getString(User_Role, "");
    }

    // @Device_Token
    public  void  store_gcm_devicetoken(String _Token){
        // Device token key; a later call overwrites the earlier token, as with every setter here.
        editor = pref.edit();
        editor.putString(Gcm_device_token, _Token);
        editor.commit();

    }
    public String get_Gcmdevice_token(){
        return  pref.getString(Gcm_device_token, "");
    }

    // @HINT_HOME
    public  void  store_HINT_HOME(String _HomeHint){
        // Hint values are free-form strings; the class does not interpret them, so the caller
        // decides what marks a hint as shown.
        editor = pref.edit();
        editor.putString(HINT_HOME, _HomeHint);
        editor.commit();

    }
    public String get_HINT_HOME(){
        return  pref.getString(HINT_HOME, "");
    }


    // @HINT_SMAT
    public  void  store_HINT_SMAT(String _SmatHint){
        editor = pref.edit();
        editor.putString(HINT_SMAT, _SmatHint);
        editor.commit();
    }
    public String get_HINT_SMAT(){
        return  pref.getString(HINT_SMAT, "");
    }

    // @HINT_DCA
    public  void  store_HINT_DCA(String _DcaHint){
        editor = pref.edit();
        editor.putString(HINT_DCA, _DcaHint);
        editor.commit();

    }
    public String get_HINT_DCA(){
        return  pref.getString(HINT_DCA, "");
    }

    // @HINT_EMAT
    public  void  store_HINT_EMAT(String _EmatHint){
        editor = pref.edit();
        editor.putString(HINT_EMAT, _EmatHint);
        editor.commit();

    }
    public String get_HINT_EMAT(){
        return  pref.getString(HINT_EMAT, "");
    }

    // @HINT_UA
    public  void  store_HINT_UA(String _UAHint){
        editor = pref.edit();
        editor.putString(HINT_UA, _UAHint);
        editor.commit();

    }
    public String get_HINT_UA(){
        return  pref.getString(HINT_UA, "");
    }

    // @HINT_UC
    public  void  store_HINT_UC(String _UCHint){
        // Last hint setter, same pattern: fresh editor, one put, synchronous commit.
        editor = pref.edit();
        editor.putString(HINT_UC, _UCHint);
        editor.commit();


    }

    /**
     * Returns "" until store_HINT_UC has run.
     */
    public String get_HINT_UC(){
        return  pref.getString(HINT_UC, "");
    }

}
