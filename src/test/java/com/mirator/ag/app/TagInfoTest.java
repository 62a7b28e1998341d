/*
 * Round-trip test of TagInfo's byte packing: readDataFromTagInfo fills the 12-byte buffer and
 * writeDataIntoTagInfo unpacks it, so the first call writes and the second reads.
 */
package com.mirator.ag.app;

import static org.junit.Assert.assertEquals;

import com.mirator.ag.app.rfid.TagInfo;

import org.junit.Test;

public class TagInfoTest {

    @Test
    public void writeReadsBackWhatReadWrites() {
        TagInfo tag = new TagInfo();
        tag.id = 0x80FEDCBA987654L;
        // 0xABCD does not fit a short, so the cast makes it negative.
        tag.weight = (short) 0xABCD;
        tag.cbwidth = 0x00FF;
        byte[] data = new byte[12];
        data[0] = 0x7f;
        tag.readDataFromTagInfo(data);

        TagInfo back = new TagInfo();
        back.writeDataIntoTagInfo(data);
        assertEquals(0x80FEDCBA987654L, back.id);
        assertEquals((short) 0xABCD, back.weight);
        assertEquals(0x00FF, back.cbwidth);
    }
}
