package com.mirator.ag.app.rfid;

public class TagInfo {
	public long id;
	public short weight;
	public short cbwidth;
	
	public TagInfo(){
		this.id = 0;
		this.weight = 0;
		this.cbwidth = 0;
	}
	public TagInfo(byte[] tagInfo){
		this.id = 0;
		this.weight = 0;
		this.cbwidth = 0;
	}
	
	/**
	 * Needs at least 12 bytes in data, or indexing throws. The id comes from bytes 7 down to 1 with
	 * byte 7 lowest; byte 0 is not read.
	 */
	public void writeDataIntoTagInfo(byte[] data){
		int i;
		id = 0;
		for(i=0; i<7; i++){
			id |= ((long) (data[7 - i] & 0xff) << (i * 8));
		}
		// weight and cbwidth are read high byte first, e.g. bytes 8 and 9.
		weight = (short) (((data[8] & 0xff) << 8) | (data[9] & 0xff));
		cbwidth = (short) (((data[10] & 0xff) << 8) | (data[11] & 0xff));
	}
	/**
	 * Needs at least 12 bytes in data. The id goes to bytes 7 down to 1, so byte 0 is left
	 * untouched.
	 */
	public void readDataFromTagInfo(byte[] data){
		int i;
		for(i=0; i<7; i++){
			data[7-i] = (byte) ((id >> (i * 8)) & 0xff);
		}
		data[9] = (byte) (weight & 0xff);
		data[8] = (byte) ((weight >> 8) & 0xff);
		data[11] = (byte) (cbwidth & 0xff);
		data[10] = (byte) ((cbwidth >> 8) & 0xff);
	}
}
