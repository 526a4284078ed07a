/*
 * Builds two Nokia tone sounds from byte tables. start(0) plays the opening once and start(1)
 * plays the hit once. Any other value does nothing, and a false ok mutes both.
 */
import com.nokia.mid.sound.Sound;

public class Nsound {
	boolean ok=true;
	Sound openingSound,hitSound;
	private static final byte[] opening =
{
2,74,58,64,4,
0,75,24,-53,4,-39,100,-85,45,-106,
101,-29,73,-80,-93,108,-78,105,-106,-53,50,-15,85,88,
73,54,89,42,-53,102,25,120,-46,108,40,-37,44,-102,
101,-77,12,-68,85,32,0,
};
	private static final byte[] hit =
{
2,74,58,64,4,
0,15,36,-53,-56,57,68,-111,-96,0,
};
    public Nsound(){
    	openingSound = new Sound(opening,Sound.FORMAT_TONE);
    	hitSound = new Sound(hit,Sound.FORMAT_TONE);
    }
    public void start(int i){
   		if(!ok)return;
   		switch(i){
   		case 0:
	   		// The sound is re-initialised with its data before each play.
	   		openingSound.init(opening,Sound.FORMAT_TONE);
	   		openingSound.play(1);
	   		break;
   		case 1:
	   		hitSound.init(hit,Sound.FORMAT_TONE);
	   		hitSound.play(1);
	   		break;
   		}
    }
}
