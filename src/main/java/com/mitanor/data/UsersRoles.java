/*
 * Pairs one user id with one role id as a mutable record, so a user with several roles needs one
 * instance per role.
 */
package com.mitanor.data;

public class UsersRoles {
	private long 	users_id;
	private String 	roles_id;
	
	public long getUsersId() {
		return users_id;
	}
	public void setUsersId(long _users_id) {
		this.users_id = _users_id;
	}
	public String getRolesId() {
		return roles_id;
	}
	public void setRolesId(String _roles_id){
		this.roles_id = _roles_id;
	}
}
