package com.ixvifen.familiasv2.model;

import com.google.gson.annotations.SerializedName;

public class EnvironmentEntity {

	@SerializedName("login_base_url")
	public String loginBaseURL;
	public String enviroment;
}
