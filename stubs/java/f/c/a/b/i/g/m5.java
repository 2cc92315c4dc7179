// Stand-in for ML Kit's internal detector input: the vision image and its frame.
package f.c.a.b.i.g;

public final class m5 {

    public final f.c.b.v.b.e.a image;
    public final f.c.a.b.p.c_2 frame;

    public m5(f.c.b.v.b.e.a image, f.c.a.b.p.c_2 frame) {
        this.image = image;
        this.frame = frame;
    }
}
