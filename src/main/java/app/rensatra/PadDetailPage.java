package app.rensatra;

import text.StringFormatter;
import n8.k_2;

public final class PadDetailPage extends ProfileScreenEvent {
    public final String name;
    public final String address;

    public PadDetailPage(String name, String address) {
        super();
        this.name = name;
        this.address = address;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PadDetailPage)) {
            return false;
        }
        PadDetailPage padDetailPage = (PadDetailPage) other;
        if (!k_2.a(this.name, padDetailPage.name)) {
            return false;
        }
        if (!k_2.a(this.address, padDetailPage.address)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode() * 31;
        return result + this.address.hashCode();
    }

    @Override
    public String toString() {
        return StringFormatter.joinFields("PadDetailPage(name=", this.name, ", address=", this.address, ")");
    }
}
