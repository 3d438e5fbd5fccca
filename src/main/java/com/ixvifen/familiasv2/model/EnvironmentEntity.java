/*
 * Gson-mapped environment settings read from JSON: login and legal-terms base URLs, an environment
 * label, and one header name with two alternative header values.
 */
package com.ixvifen.familiasv2.model;

import com.google.gson.annotations.SerializedName;

public class EnvironmentEntity {

	@SerializedName("login_base_url")
	public String loginBaseURL;
	@SerializedName("legal_terms_base_url")
	public String legalTermsBaseURL;
	public String enviroment;
	@SerializedName("api_managment_header_name")
	public String apiManagmentHeaderName;
	@SerializedName("api_managment_header_value_neu")
	public String apiManagmentHeaderValueNeu;
	@SerializedName("api_managment_header_value_latam")
	public String apiManagmentHeaderValueLatam;
}
