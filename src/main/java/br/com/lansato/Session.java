/*
 * Carries one session's values with no logic: last_call_et, logon_time, osuser and username only
 * have setters, so they can be filled but not read back, while machine, program, serial, sid and
 * qtfv have both.
 */
package br.com.lansato;

import java.sql.Timestamp;

/**
 * One V$SESSION row of the current database user, with qtfv counting its ExpFV sessions.
 * Not the Hibernate Session.
 */
public class Session {

	private long last_call_et;
	private Timestamp logon_time;
	private String machine;
	private String osuser;
	private String program;
	/**
	 * Serial and sid are kept as text, so no numeric conversion happens here.
	 */
	private String serial;
	private String sid;
	private String username;
	/**
	 * Filled by its own setter, separately from the session columns; it stays 0 until setQtfv is
	 * called.
	 */
	private int qtfv;

	public void setLast_call_et(long last_call_et) {
		this.last_call_et = last_call_et;
	}
	public void setLogon_time(Timestamp logon_time) {
		this.logon_time = logon_time;
	}
	public String getMachine() {
		return machine;
	}
	public void setMachine(String machine) {
		this.machine = machine;
	}
	public void setOsuser(String osuser) {
		this.osuser = osuser;
	}
	public String getProgram() {
		return program;
	}
	public void setProgram(String program) {
		this.program = program;
	}
	public String getSerial() {
		return serial;
	}
	public void setSerial(String serial) {
		this.serial = serial;
	}
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public int getQtfv() {
		return qtfv;
	}
	public void setQtfv(int qtfv) {
		this.qtfv = qtfv;
	}
}
