/*
 * Keeps three UTF strings in the record store "BasketRMS1". The constructor opens or creates the
 * store and seeds three "0000000000" records when it is empty. getData reads them back into a
 * three-slot array, setData overwrites one record by ID, and exit closes the store. Every method
 * swallows exceptions, so failures leave data unchanged or slots null.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class BasketRMS {
    public BasketRMS() {
		try {
		    user= RecordStore.openRecordStore("BasketRMS1",true);
			records = user.enumerateRecords(null,null, true);
			// Seeding happens only on an empty store, so the records get IDs 1 to 3.
			if(!records.hasNextElement()){				
				addData("0000000000");
				addData("0000000000");
				addData("0000000000");
			}
			records.destroy();
		} catch (Exception e) {
		}    	
    }
    private RecordStore user=null;
    public String[] getData() {
    	String[] rt=new String[3];
    	try {
	    	int i=0;
			RecordEnumeration enumer = user.enumerateRecords(null,null, true);
	        while (enumer.hasNextElement()) {
	            enumer.nextRecord();
	            // The enumeration only counts the records; each one is fetched by ID i+1, so slot
	            // 0 holds record 1.
	            byte[] record = user.getRecord(i+1);
	            ByteArrayInputStream bais = new ByteArrayInputStream(record);
	            DataInputStream input = new DataInputStream(bais);
	            rt[i++] = input.readUTF();
        	}
	        enumer.destroy();
    	} catch(Exception e) {
    	}
    	return rt;
    }
    public void setData(String data,int idx){
    	try {
    		ByteArrayOutputStream baos = new ByteArrayOutputStream();
    		DataOutputStream dos = new DataOutputStream(baos);
    		dos.writeUTF(data);
    		byte b[] = baos.toByteArray();
			// idx is a record ID, so it runs 1 to 3, not 0 to 2.
			user.setRecord(idx, b, 0, b.length);
			baos.close();
    		dos.flush();
    	} catch(Exception e) {
    	}
    }
    public void addData(String data){
    	try {
		    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    DataOutputStream dos = new DataOutputStream(baos);
    		dos.writeUTF(data);	    		
		    byte b[] = baos.toByteArray();
			user.addRecord(b, 0, b.length);
		    baos.close();
    		dos.flush();
    	} catch(Exception e) {
    	}
    }
    RecordEnumeration records = null;
    public void exit(){
    	try {
    		user.closeRecordStore();
    	} catch(Exception e){
    	}
    }
}
