/*
 * Holds the session details of a signed-in account, filled by Jackson from a JSON response and
 * readable through getters. The JSON key "token" binds to tokenString and is exposed as
 * getToken/setToken. The other fields take their JSON names from their setters. Instances
 * implement Serializable so they can be written with Java serialization.
 */
package my.com.selmezo.hotlink.model.others;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Token implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized forms readable as long as the field layout
	 * stays compatible.
	 */
	private static final long serialVersionUID = 1179978616156470563L;

	@JsonProperty("token")
	private String tokenString;

	private String uuid;
	private String accountStatus;
	/**
	 * identityId has a setter but no getter, so its value is only visible through toString.
	 */
	private String identityId;
	private int planIndicator;
	private int migrationType;
	private String languageId;
	private long phoenixIdentityId;

	public String getAccountStatus() {
		return this.accountStatus;
	}

	public String getLanguageId() {
		return this.languageId;
	}

	public int getMigrationType() {
		return this.migrationType;
	}

	public long getPhoenixIdentityId() {
		return this.phoenixIdentityId;
	}

	public int getPlanIndicator() {
		return this.planIndicator;
	}

	public String getToken() {
		return this.tokenString;
	}

	public String getUuid() {
		return this.uuid;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	public void setIdentityId(String identityId) {
		this.identityId = identityId;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setMigrationType(int migrationType) {
		this.migrationType = migrationType;
	}

	public void setPhoenixIdentityId(long phoenixIdentityId) {
		this.phoenixIdentityId = phoenixIdentityId;
	}

	public void setPlanIndicator(int planIndicator) {
		this.planIndicator = planIndicator;
	}

	public void setToken(String tokenString) {
		this.tokenString = tokenString;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		// Lists every field except uuid, and prints string fields inside single quotes, so a null
		// shows as 'null'.
		return "Token{" + "token='" + this.tokenString + '\'' + ", accountStatus='" + this.accountStatus + '\''
				+ ", identityId='" + this.identityId + '\'' + ", planIndicator=" + this.planIndicator
				+ ", migrationType=" + this.migrationType + ", languageId='" + this.languageId + '\''
				+ ", phoenixIdentityId=" + this.phoenixIdentityId + '}';
	}
}
