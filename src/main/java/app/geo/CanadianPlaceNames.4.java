package app.geo;

/**
 * Static data arrays of Canadian place names, one array per province or territory.
 */
public abstract class CanadianPlaceNames {
    /**
     * Saskatchewan place names. Names use a backtick where an apostrophe might be expected, as in
     * "Fort Qu`Appelle" and "Prud`homme", so exact-match lookups must use the same character.
     * Multi-word names keep their spaces and hyphens, as in "Ile-a-la-Crosse". The order is close
     * to alphabetical but not strictly by character code: "Quill Lake" comes before "Qu`Appelle".
     * Because of that, do not run a binary search on this array without sorting a copy first. The
     * final modifier only fixes which array the field points to; any code can still overwrite its
     * entries.
     */
    public static final String[] saskatchewanTowns = new String[] {
        "Abbey","Aberdeen","Abernethy","Alameda","Alida","Allan","Alsask","Alvena","Aneroid","Arborfield","Archerwill","Arcola","Asquith","Assiniboia","Avonlea",
        "Balcarres","Balgonie","Battleford","Beauval","Beechy","Bengough","Bethune","Bienfait","Big River","Biggar","Birch Hills","Birsay","Blaine Lake","Borden",
        "Bredenbury","Briercrest","Broadview","Brock","Bruno","Buchanan","Buffalo Narrows","Burstall","Cabri","Cadillac","Calder","Canoe Narrows","Canora","Canwood",
        "Carievale","Carlyle","Carnduff","Caron","Carrot River","Central Butte","Ceylon","Chaplin","Choiceland","Christopher Lake","Churchbridge","Clavet","Climax",
        "Cochin","Coderre","Coleville","Colonsay","Conquest","Consul","Coronach","Craik","Creelman","Creighton","Cudworth","Cumberland House","Cupar","Cut Knife",
        "Dalmeny","Davidson","Debden","Delisle","Denzil","Dillon","Dinsmore","Dodsland","Domremy","Drake","Dubuc","Duck Lake","Dundurn","Dysart","Earl Grey","Eastend",
        "Eatonia","Edam","Elbow","Elfros","Elrose","Esterhazy","Estevan","Eston","Eyebrow","Fillmore","Fleming","Foam Lake","Fond-du-Lac","Fort Qu`Appelle",
        "Fort Saskatchewan","Fox Valley","Francis","Frobisher","Frontier","Gainsborough","Glaslyn","Glen Ewen","Glenavon","Goodeve","Goodsoil","Govan",
        "Gravelbourg","Grayson","Green Lake","Grenfell","Gull Lake","Hafford","Hague","Hanley","Harris","Hawarden","Hazlet","Hepburn","Herbert","Herschel","Hodgeville",
        "Holdfast","Hudson Bay","Humboldt","Ile-a-la-Crosse","Imperial","Indian Head","Invermay","Ituna","Jansen","Kamsack","Kelliher","Kelvington","Kenaston","Kennedy",
        "Kenosee","Kerrobert","Key Lake","Kincaid","Kindersley","Kinistino","Kipling","Kisbey","Kyle","La Loche","La Ronge","Lafleche","Laird","Lake Alma","Lake Lenore",
        "Lampman","Landis","Lang","Langenburg","Langham","Lanigan","Lashburn","Leader","Leask","Lemberg","Leoville","Leroy","Lestock","Liberty","Limerick","Lintlaw",
        "Lipton","Lloydminster","Loon Lake","Loreburn","Lucky Lake","Lumsden","Luseland","Macklin","Macrorie","Maidstone","Mankota","Manor","Maple Creek","Marcelin",
        "Margo","Marquis","Marsden","Marshall","Martensville","Maryfield","Maymont","Meacham","Meadow Lake","Meath Park","Melfort","Melville","Meota","Midale","Middle Lake",
        "Milden","Milestone","Minton","Mistatim","Molanosa","Montmartre","Moose Jaw","Moosomin","Morse","Mortlach","Mossbank","Naicam","Neidpath","Neilburg","Neudorf",
        "Neville","Nipawin","Nokomis","Norquay","North Battleford","North Portal","Odessa","Ogema","Ormiston","Osler","Outlook","Oxbow","Paddockwood","Pangman",
        "Paradise Hill","Patuanak","Paynton","Pelican Narrows","Pelly","Pennant","Pense","Perdue","Piapot","Pierceland","Pilot Butte","Pinehouse","Plato","Plenty",
        "Ponteix","Porcupine Plain","Preeceville","Prelate","Prince Albert","Prud`homme","Punnichy","Quill Lake","Qu`Appelle","Rabbit Lake","Radisson","Radville","Raymore",
        "Redvers","Regina","Regina Beach","Rhein","Riceton","Richmound","Ridgedale","Riverhurst","Rocanville","Rockglen","Rose Valley","Rosetown","Rosthern","Rouleau",
        "Saltcoats","Sandy Bay","Saskatchewan River Crossing","Saskatoon","Sceptre","Scott","Sedley","Semans","Shaunavon","Sheho","Shell Lake","Shellbrook","Simpson","Sintaluta",
        "Smeaton","Smiley","Southend","Southey","Spalding","Speers","Spiritwood","Springside","Spy Hill","St. Benedict","St. Brieux","St. Gregor","St. Louis","St. Walburg",
        "Stanley Mission","Star City","Stockholm","Stony Rapids","Storthoaks","Stoughton","Strasbourg","Strongfield","Sturgis","Swift Current","Tantallon","Theodore","Tisdale",
        "Togo","Tompkins","Torquay","Tramping Lake","Tribune","Turnor Lake","Turtleford","Unity","Uranium City","Val Marie","Vanguard","Vanscoy","Vibank","Viscount","Vonda",
        "Wadena","Wakaw","Waldheim","Wapella","Warman","Waskesiu Lake","Watrous","Watson","Wawota","Webb","Welwyn","Weyburn","White Fox","Whitewood","Wilcox","Wilkie","Willow Bunch",
        "Windthorst","Wiseton","Wishart","Wollaston Lake","Wolseley","Wood Mountain","Wynyard","Yellow Creek","Yellow Grass","Yorkton","Young","Zealandia","Zenon Park"
    };
    
    /**
     * Yukon place names, with the same spelling conventions and the same per-element mutability as
     * the array above. This list is in alphabetical order. Both arrays are static fields of an
     * abstract class, so they are read through the class name and no instance is needed.
     */
    public static final String[] yukonTowns = new String[] {
        "Beaver Creek","Burwash Landing","Carcross","Carmacks","Dawson","Destruction Bay","Faro","Haines Junction","Marsh Lake","Mayo","Old Crow",
        "Pelly Crossing","Ross River","Swift River","Tagish","Teslin","Watson Lake","Whitehorse"
    };
}
