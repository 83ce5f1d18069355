package free.up.toip.mobil;

// The share screen of F1, opened by Checck's third choice.
public class FFF3 extends F1 {
}
