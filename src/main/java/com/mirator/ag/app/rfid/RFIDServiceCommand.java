/*
 * Declares integer codes as public constants in two groups. The CMD_ codes run from 145 to 152 and
 * the RPS_ codes from 152 to 160, each one more than the one before within its group.
 */
package com.mirator.ag.app.rfid;

public class RFIDServiceCommand {
	public final static int CMD_STOP_SERVICE = 145;
	public final static int CMD_START_SCAN = 146;
	public final static int CMD_STOP_SCAN = 147;
	public final static int CMD_CANCEL = 148;
	public final static int CMD_RESTART_SERVICE = 149;
	public final static int CMD_START_WRITE = 150;
	public final static int CMD_STOP_WRITE = 151;
	public final static int CMD_STOP_THERD = 152;

	public final static int RPS_SHOW_MESSAGE = 152;
	public final static int RPS_REQUEST_ENABLE = 153;
	public final static int RPS_CONNECTED = 154;
	public final static int RPS_DISCONNECTED = 155;
	public final static int RPS_CONNECT_FAIL = 156;
	public final static int RPS_SCANNED = 157;
	public final static int RPS_MULTISCANNED = 158;
	public final static int RPS_WRITE_SUCCESS = 159;
	public final static int RPS_WRITE_FAIL = 160;

}
