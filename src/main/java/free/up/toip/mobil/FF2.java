package free.up.toip.mobil;

// The share screen of F1, opened by Checck's second choice.
public class FF2 extends F1 {
}
