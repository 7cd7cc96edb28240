/*
 * Bundles the mobile, password and member id given to the constructor into public, mutable fields.
 */
package com.mivadex.yunwang.event;

public class RegisterEvent {
	
	public String mobile;
	public String password;
	public String memberId;
	
	public RegisterEvent(String mobile, String password, String memberId) {
		this.mobile = mobile;
		this.password = password;
		this.memberId = memberId;
	}
}
